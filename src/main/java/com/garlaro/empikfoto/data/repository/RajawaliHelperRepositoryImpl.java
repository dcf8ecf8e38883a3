/*
 * Reports whether the running device counts as compatible by comparing Build.MODEL with a fixed
 * list of model strings.
 */
package com.garlaro.empikfoto.data.repository;

import android.os.Build;

import com.garlaro.empikfoto.domain.repository.RajawaliHelperRepository;

import javax.inject.Inject;

public class RajawaliHelperRepositoryImpl implements RajawaliHelperRepository {

    private final String HUAWEI_P8_LITE = "ALE-L21";
    private final String SAMSUNG_J3 = "SM-J320F";

    private String[] mIncompatiblePhones = {HUAWEI_P8_LITE,
                                            SAMSUNG_J3};

    @Inject
    public RajawaliHelperRepositoryImpl() {
        // Nothing to execute
    }

    @Override
    public boolean isPhoneCompatible() {
        for (String incompatibleModel : mIncompatiblePhones) {
            // The match is exact and case-sensitive, so any model not in the list, including close
            // variants, counts as compatible.
            if (Build.MODEL.equals(incompatibleModel)) {
                return false;
            }
        }

        return true;
    }
}
