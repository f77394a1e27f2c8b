/*
 * Sets the presenter field of a PipelineFragment. injectMembers takes one presenter from
 * pipelinePresenterProvider on each call and hands it to the static injectPipelinePresenter, which
 * writes it straight into the fragment's pipelinePresenter field. Callers can also use the static
 * setter directly with a presenter of their own, without going through the provider.
 */
package com.zalderen.ui.pipeline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PipelineFragment_MembersInjector implements MembersInjector<PipelineFragment> {

  private final Provider<PipelinePresenter<IPipelineView, IPipelineInteractor>>
      pipelinePresenterProvider;

  public PipelineFragment_MembersInjector(
      Provider<PipelinePresenter<IPipelineView, IPipelineInteractor>> pipelinePresenterProvider) {
    this.pipelinePresenterProvider = pipelinePresenterProvider;
  }

  public static MembersInjector<PipelineFragment> create(
      Provider<PipelinePresenter<IPipelineView, IPipelineInteractor>> pipelinePresenterProvider) {
    return new PipelineFragment_MembersInjector(pipelinePresenterProvider);
  }

  @Override
  public void injectMembers(PipelineFragment instance) {
    injectPipelinePresenter(instance, pipelinePresenterProvider.get());
  }

  public static void injectPipelinePresenter(
      PipelineFragment instance,
      PipelinePresenter<IPipelineView, IPipelineInteractor> pipelinePresenter) {
    instance.pipelinePresenter = pipelinePresenter;
  }
}
