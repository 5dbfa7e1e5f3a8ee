package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

/**
 * Stand-in for Fragmentation's SupportFragment: a plain support-library Fragment (the app uses
 * none of Fragmentation's fragment members).
 */
public class SupportFragment extends Fragment {
}
