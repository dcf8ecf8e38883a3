/*
 * Loads the collage list once from the bundled raw JSON resource, using the injected mapper, and
 * keeps it in memory. Later callers get that same list.
 */
package com.garlaro.empikfoto.data.repository.calendar;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.repository.CollageRepository;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class CollageRepositoryImpl implements CollageRepository {

	private ArrayList< Collage > mCollages;
	private final ObjectMapper mJsonMapper;
	private final Context mContext;

	@Inject
	public CollageRepositoryImpl( @Named("json") ObjectMapper jsonMapper, Context context) {

		mJsonMapper = jsonMapper;
		mContext = context;
	}

	@Override
	public ArrayList< Collage > collages() {

		// A failed parse leaves the field null. The next call then tries to load again, and until
		// a load succeeds, null is returned.
		if ( mCollages == null) {
			loadProductList();
		}

		return mCollages;
	}


	private void loadProductList(){
		InputStream inputStream = mContext.getResources().openRawResource( R.raw.collages );

		ArrayList<Collage> mCollages = null;
		try {
			// The cast relies on Jackson building a java.util.ArrayList by default when the target
			// type is List.
			mCollages = (ArrayList<Collage>) mJsonMapper.readValue(inputStream, new TypeReference<List<Collage>>() {});
		} catch (IOException e) {
			e.printStackTrace();
		}

		this.mCollages = mCollages;
	}
}
