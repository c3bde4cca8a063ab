// Stand-in for BoxedVerticalSeekBar (abak.tr.com.boxedverticalseekbar): a 0-100 seek bar, here the platform's
// SeekBar (drawn as the platform draws it), whose change callbacks are passed on as points.
package abak.tr.com.boxedverticalseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BoxedVertical extends SeekBar {
    public interface OnValuesChangeListener {
        void onPointsChanged(BoxedVertical boxedPoints, int points);

        void onStartTrackingTouch(BoxedVertical boxedPoints);

        void onStopTrackingTouch(BoxedVertical boxedPoints);
    }

    public BoxedVertical(Context context) {
        this(context, null);
    }

    public BoxedVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Max is forced to 100 here, overriding any layout max, whereas the library reads its max
        // from the layout attributes.
        setMax(100);
    }

    public void setValue(int points) {
        setProgress(points);
    }

    public void setOnBoxedPointsChangeListener(final OnValuesChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onPointsChanged(BoxedVertical.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(BoxedVertical.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(BoxedVertical.this);
            }
        });
    }
}
