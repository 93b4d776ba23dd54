/*
 * Tests SnackbarManager's message handler and the values SwipeDismissConfigurer writes into a
 * SwipeDismissBehavior.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    @Test
    public void snackbarTimeoutsAreHandledOnTheMainLooper() throws InterruptedException {
        SnackbarManager manager = new SnackbarManager();
        // The messages are sent from another thread yet still wait on the main looper until it is
        // idled, which shows the handler is bound to that looper and not to the sender.
        Thread sender = new Thread(() -> {
            manager.handler.sendMessage(Message.obtain(manager.handler, 0, new SnackbarManager.Record()));
            manager.handler.sendMessage(Message.obtain(manager.handler, 1));
        });
        sender.start();
        sender.join();
        assertTrue(manager.handler.hasMessages(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.handler.hasMessages(0));
        assertFalse(manager.handler.hasMessages(1));

        // A what-0 message with no Record object makes its handling throw NullPointerException,
        // which the idle call passes out to the test.
        manager.handler.sendMessage(Message.obtain(manager.handler, 0));
        assertThrows(NullPointerException.class, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    @Test
    public void swipeDismissFractionsAndDirection() {
        SwipeDismissBehavior<Object> behavior = new SwipeDismissBehavior<>();
        // Preset to 2, so the final check proves the configurer overwrites c_4 with 0.
        behavior.c_4 = 2;
        new SwipeDismissConfigurer(behavior);
        assertEquals(0.1f, behavior.e_2, 0f);
        assertEquals(0.6f, behavior.f, 0f);
        assertEquals(0, behavior.c_4);
    }
}
