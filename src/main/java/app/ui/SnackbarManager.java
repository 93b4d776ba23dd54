/*
 * Creates a handler on the main looper that sends messages with code 0 to handleTimeout, passing
 * the message object cast to Record. handleTimeout only checks, under the object's own lock, that
 * the record is not null.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

public class SnackbarManager
{

    public static SnackbarManager instance;

    public static class Record
    {
    }

    public final Handler handler;
    public final Object lock = new Object();


    public SnackbarManager()
    {
        handler =
                new Handler(
                        Looper.getMainLooper(),
                        new Handler.Callback()
                        {
                            @Override
                            public boolean handleMessage(Message message)
                            {
                                switch (message.what)
                                {
                                    case 0:
                                        // A message object that is not a Record makes this cast
                                        // throw ClassCastException.
                                        SnackbarManager.this.handleTimeout((Record) message.obj);
                                        return true;
                                    default:
                                        // Returning false for any other code leaves the message to
                                        // the Handler's own handleMessage.
                                        return false;
                                }
                            }
                        });
    }

    private void handleTimeout(Record record)
    {
        // requireNonNull throws NullPointerException while the lock is held, and the lock is
        // released as the exception leaves the block.
        synchronized (lock)
        {
            // a timed-out record must not be null
            Objects.requireNonNull(record);
        }
    }
}
