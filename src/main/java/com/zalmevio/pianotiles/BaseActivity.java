package com.zalmevio.pianotiles;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the list screen. It sets no layout: the subclass builds its screen in DeferredTasks,
 * run now through initialize or after the current event through runDeferred.
 */
public class BaseActivity extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** A step of work bound to this activity; subclasses call super.run() last, once done. */
    public class DeferredTask implements Runnable {
        @Override
        public void run() {
            Log.i("deferred", getClass().getSimpleName() + " done");
        }
    }

    protected void initialize(Bundle savedState, DeferredTask task) {
        task.run();
    }

    public void runDeferred(DeferredTask task) {
        handler.post(task);
    }
}
