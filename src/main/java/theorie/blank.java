package theorie;

import androidx.fragment.app.Fragment;

/**
 * Empty page that theorie_pager shows for a selection without lesson pages.
 */
public class blank extends Fragment {
}
