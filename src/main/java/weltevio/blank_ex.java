/*
 * Provides a placeholder page whose view is an empty FrameLayout built from the inflater's
 * context, without a layout file.
 */
package weltevio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Empty exercise page for a selection without exercises.
 */
public class blank_ex extends Fragment {

    /**
     * The fragment framework needs this public no-argument constructor to recreate the page.
     */
    public blank_ex() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
