package app.clock;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import androidx.preference.PreferenceManager;

import com.lyft.kronos.Clock;
import com.lyft.kronos.ClockFactory;
import com.lyft.kronos.DefaultParam;
import com.lyft.kronos.KronosClock;
import com.lyft.kronos.SyncResponseCache;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * NTP time for the clocks while the isUseNtpTime setting is on. Network work runs on handler's own
 * thread; after each successful sync the service is told to redraw.
 */
public final class TimeSyncClock {
    /**
     * Comma-separated NTP hosts; unset means kronos' public pool.
     */
    public static final String HOSTS_PROPERTY = "floatingclock.ntp.hosts";
    public static final long SYNC_PERIOD_MS = 15 * 60 * 1000L;

    public final Context context;
    public final KronosClock syncClock;
    public final Handler handler;
    public volatile boolean isSynced;
    public boolean enabled;
    public boolean lastValue;
    public boolean paused;
    public Timer timer;

    public TimeSyncClock(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("time_sync");
        thread.start();
        this.handler = new Handler(thread.getLooper());
        String hosts = System.getProperty(HOSTS_PROPERTY);
        List<String> ntpHosts = hosts != null ? Arrays.asList(hosts.split(",")) : DefaultParam.INSTANCE.getNTP_HOSTS();
        this.syncClock = ClockFactory.createKronosClock(new DeviceClock(), new MemoryCache(), null, ntpHosts);
        this.enabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isUseNtpTime", false);
        this.lastValue = this.enabled;
    }

    /**
     * Applies the setting: on, it syncs now (after a full period when already synced, as on the
     * resume that follows each sync) and every SYNC_PERIOD_MS unless paused; off, the device clock
     * is used again.
     */
    public final void update(boolean value) {
        this.enabled = value;
        this.lastValue = value;
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        if (!value) {
            this.isSynced = false;
            return;
        }
        if (this.paused) {
            return;
        }
        Timer syncTimer = new Timer("time_sync_timer", true);
        syncTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                TimeSyncClock.this.handler.post(new ResyncRunnable(10, TimeSyncClock.this));
            }
        }, this.isSynced ? SYNC_PERIOD_MS : 0L, SYNC_PERIOD_MS);
        this.timer = syncTimer;
    }

    /**
     * Runs on handler's thread. A host that does not answer leaves the clocks on the device time.
     */
    public final void sync() {
        if (!this.enabled) {
            return;
        }
        if (this.syncClock.sync()) {
            this.isSynced = true;
            this.context.sendBroadcast(new Intent("intent.floatingclock.time_synced"));
        }
    }

    /**
     * The device clock kronos measures from.
     */
    public static final class DeviceClock implements Clock {
        @Override
        public long getCurrentTimeMs() {
            return System.currentTimeMillis();
        }

        @Override
        public long getElapsedTimeMs() {
            return SystemClock.elapsedRealtime();
        }
    }

    /**
     * Keeps the last response for this process only; a new process syncs again.
     */
    public static final class MemoryCache implements SyncResponseCache {
        public long currentTime;
        public long elapsedTime;
        public long currentOffset;

        @Override
        public long getCurrentTime() {
            return currentTime;
        }

        @Override
        public void setCurrentTime(long value) {
            currentTime = value;
        }

        @Override
        public long getElapsedTime() {
            return elapsedTime;
        }

        @Override
        public void setElapsedTime(long value) {
            elapsedTime = value;
        }

        @Override
        public long getCurrentOffset() {
            return currentOffset;
        }

        @Override
        public void setCurrentOffset(long value) {
            currentOffset = value;
        }

        @Override
        public void clear() {
            currentTime = 0L;
            elapsedTime = 0L;
            currentOffset = 0L;
        }
    }
}
