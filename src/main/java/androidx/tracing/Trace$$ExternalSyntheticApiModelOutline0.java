/*
 * Static one-line helpers that each either build an Android framework object or read or write one
 * framework field or method on an object the caller passes in. No state is kept between calls, so
 * they can be called in any order.
 */
package androidx.tracing;

import android.app.Notification;
import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.net.Uri;

import androidx.work.impl.foreground.SystemForegroundService;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * The flags go straight to the constructor, for example
     * JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS to also match URIs under this one.
     */
    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(AudioFocusRequest audioFocusRequest) {
        // The copy constructor starts the builder with every setting of the given request, so only
        // the values changed afterwards differ.
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

    public static PlaybackParams newPlaybackParams() {
        return new PlaybackParams();
    }

    public static void doNothing() {
    }

    public static void setOutConfig(BitmapFactory.Options options, Bitmap.Config config) {
        // The options object is changed in place and nothing is returned, as in the other field
        // setters here.
        options.outConfig = config;
    }

    public static void setInPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // BitmapFactory reads this as an input during decoding, so it must be set before the
        // options are passed to a decode call.
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * The three-argument startForeground takes a foreground service type as foregroundServiceType; the two-argument
     * form has no type parameter.
     */
    public static void startForeground(SystemForegroundService systemForegroundService, int id, Notification notification, int foregroundServiceType) {
        systemForegroundService.startForeground(id, notification, foregroundServiceType);
    }

    public static void setOutColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }
}
