/*
 * Creates a photo album through the repository after checking its name, and reports the outcome as
 * a boolean. A name rejected by ValidationUtils.isNameValid ends in an EmptyNameException error
 * before the repository is touched. Otherwise the repository's creation response is turned into
 * true or false.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.data.repository.empik.EmpikCreateAlbumResponse;
import com.garlaro.empikfoto.data.repository.empik.EmpikPhotosRepository;
import com.garlaro.empikfoto.domain.exceptions.EmptyNameException;
import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import javax.inject.Inject;

import rx.Single;
import rx.functions.Func1;

public class CreateAlbumUseCase {

    private final EmpikPhotosRepository mEmpikPhotosRepository;
    private final ValidationUtils mValidationUtils;

    @Inject
    public CreateAlbumUseCase(EmpikPhotosRepository empikPhotosRepository, ValidationUtils validationUtils) {
        mEmpikPhotosRepository = empikPhotosRepository;
        mValidationUtils = validationUtils;
    }

    /**
     * Repository errors pass through unchanged, so false only means the call succeeded but came
     * back without an album id.
     */
    public Single<Boolean> execute(String albumName) {
        if(!mValidationUtils.isNameValid(albumName)) {
            return Single.error(new EmptyNameException());
        }

        return mEmpikPhotosRepository
                .createAlbum(albumName)
                .flatMap(new Func1<EmpikCreateAlbumResponse, Single<? extends Boolean>>() {
                    @Override
                    public Single<? extends Boolean> call(EmpikCreateAlbumResponse response) {
                        // For example, a response with id 42 gives true, and a response with a
                        // null id gives false.
                        return Single.just(response.id() != null);
                    }
                });
    }

}
