/*
 * Performs the same two-step injection for MVPFragment: injectMembers runs the SimpleFragment
 * injector, then sets the protected mPresenter field from its provider. Writing that field works
 * because this class shares MVPFragment's package. Both constructor arguments are required, but
 * the asserts that check them run only when Java assertions are enabled.
 */
package com.md.mddutytool.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MVPFragment.mPresenter from the presenter provider after the supertype's members.
 */
public final class MVPFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<MVPFragment<T>> {
  private final MembersInjector<SimpleFragment> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  public MVPFragment_MembersInjector(
      MembersInjector<SimpleFragment> supertypeInjector, Provider<T> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MVPFragment<T> instance) {
    // A null fragment stops here with a NullPointerException before the supertype injector is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> MembersInjector<MVPFragment<T>> create(
      MembersInjector<SimpleFragment> supertypeInjector, Provider<T> mPresenterProvider) {
    return new MVPFragment_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
