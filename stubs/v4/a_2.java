// Stand-in for org.koin.android.logger.AndroidLogger: Koin messages to android.util.Log.
package v4;

import android.util.Log;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

public final class a_2 extends Logger {
    private static final String TAG = "[Koin]";

    public a_2() {
        // Always INFO here, whereas Koin's AndroidLogger takes a level that defaults to INFO.
        super(Level.INFO);
    }

    @Override
    public void display(Level level, String message) {
        switch (level) {
            case DEBUG:
                Log.d(TAG, message);
                break;
            case INFO:
                Log.i(TAG, message);
                break;
            case WARNING:
                Log.w(TAG, message);
                break;
            case ERROR:
                Log.e(TAG, message);
                break;
            default:
                break;
        }
    }
}
