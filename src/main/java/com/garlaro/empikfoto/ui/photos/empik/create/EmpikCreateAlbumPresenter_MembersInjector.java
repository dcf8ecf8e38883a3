/*
 * Sets the presenter's CreateAlbumUseCase from a provider, asking it for a value each time
 * injectMembers is called.
 */
package com.garlaro.empikfoto.ui.photos.empik.create;

import com.garlaro.empikfoto.domain.usecases.CreateAlbumUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmpikCreateAlbumPresenter_MembersInjector
    implements MembersInjector<EmpikCreateAlbumPresenter> {
  private final Provider<CreateAlbumUseCase> mCreateAlbumUseCaseProvider;

  public EmpikCreateAlbumPresenter_MembersInjector(
      Provider<CreateAlbumUseCase> mCreateAlbumUseCaseProvider) {
    this.mCreateAlbumUseCaseProvider = mCreateAlbumUseCaseProvider;
  }

  @Override
  public void injectMembers(EmpikCreateAlbumPresenter instance) {
    // The use case must be in place before createAlbum starts the task, because the factory calls
    // execute on it.
    injectMCreateAlbumUseCase(instance, mCreateAlbumUseCaseProvider.get());
  }

  public static MembersInjector<EmpikCreateAlbumPresenter> create(
      Provider<CreateAlbumUseCase> mCreateAlbumUseCaseProvider) {
    return new EmpikCreateAlbumPresenter_MembersInjector(mCreateAlbumUseCaseProvider);
  }

  public static void injectMCreateAlbumUseCase(
      EmpikCreateAlbumPresenter instance, CreateAlbumUseCase mCreateAlbumUseCase) {
    instance.mCreateAlbumUseCase = mCreateAlbumUseCase;
  }
}
