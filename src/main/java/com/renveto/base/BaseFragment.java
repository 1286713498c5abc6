package com.renveto.base;

import x.jseven.base.XBaseFragment;

/**
 * Shared base for the app's fragments; it adds nothing to XBaseFragment.
 */
public class BaseFragment extends XBaseFragment {

}
