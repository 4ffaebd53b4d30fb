/*
 * Builds ExampleActivity through Robolectric, which runs its create, start and resume, then idles
 * the main looper so the ad answers and sub calls posted during onCreate actually run.
 */
package com.quadania.adcolony.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part: starts ExampleActivity as Android's launcher would, then lets the ads answer.
 * It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
	
    @Test
    public void start() {
        Robolectric.buildActivity(ExampleActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
