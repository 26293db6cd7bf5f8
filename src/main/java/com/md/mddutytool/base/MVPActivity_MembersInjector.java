/*
 * Injects an MVPActivity in two steps: injectMembers first lets the SimpleActivity injector set
 * the superclass's members, then assigns mPresenter from the presenter provider. The static create
 * method builds the injector from those two collaborators. The protected field can be written
 * directly because both classes share a package.
 */
package com.md.mddutytool.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MVPActivity.mPresenter from the presenter provider after the supertype's members.
 */
public final class MVPActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<MVPActivity<T>> {
  private final MembersInjector<SimpleActivity> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  public MVPActivity_MembersInjector(
      MembersInjector<SimpleActivity> supertypeInjector, Provider<T> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MVPActivity<T> instance) {
    // A null target stops here with a clear message, before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() anew, so injecting the same screen twice replaces mPresenter with
    // whatever the provider returns at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> MembersInjector<MVPActivity<T>> create(
      MembersInjector<SimpleActivity> supertypeInjector, Provider<T> mPresenterProvider) {
    return new MVPActivity_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
