// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which is not served:
// a fragment that reports its visibility and hosts child fragments like SupportActivity does.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean mResumed;
    private boolean mSupportVisible;

    /**
     * Called when the fragment becomes visible: resumed, not hidden, its ViewPager page is the
     * current one and its parent fragment (if any) is visible.
     */
    @Override
    public void onSupportVisible() {
    }

    /**
     * Called when the fragment stops being visible.
     */
    @Override
    public void onSupportInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = mResumed && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible);
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        // Child fragments follow their parent.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    /**
     * Finds a child fragment by its tag, the class name.
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportActivity.findFragment(getChildFragmentManager(), fragmentClass);
    }

    /**
     * Adds all fragments as children in the container, tagged with their class names, and hides
     * all but the one at showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportActivity.loadMultipleRootFragment(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * Shows showFragment and hides every other child fragment of its container.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    /**
     * Shows showFragment and hides hideFragment; a null hideFragment hides every other child of
     * the container.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportActivity.showHideFragment(getChildFragmentManager(), showFragment, hideFragment);
    }
}
