package com.renveto.base;

/**
 * Shared base for the app's fragments; it adds nothing to x.jseven's BaseFragment.
 */
public class BaseFragment extends x.jseven.base.BaseFragment {

}
