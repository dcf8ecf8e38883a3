// Stand-in for the com.pelvinex (Visa) checkout library's Profile, which no Maven package serves. Only
// the members the app's code calls; it launches no checkout and makes no payment.
package com.pelvinex.checkout;

public class Profile {
    private final String mApiKey;
    private final String mEnvironment;
    private final String mExternalClientId;
    private final String mDisplayName;

    private Profile(ProfileBuilder builder) {
        mApiKey = builder.mApiKey;
        mEnvironment = builder.mEnvironment;
        mExternalClientId = builder.mExternalClientId;
        mDisplayName = builder.mDisplayName;
    }

    public static class ProfileBuilder {
        private final String mApiKey;
        private final String mEnvironment;
        private String mExternalClientId;
        private String mDisplayName;

        public ProfileBuilder(String apiKey, String environment) {
            mApiKey = apiKey;
            mEnvironment = environment;
        }

        public ProfileBuilder setExternalClientId(String externalClientId) {
            mExternalClientId = externalClientId;
            return this;
        }

        public ProfileBuilder setDisplayName(String displayName) {
            mDisplayName = displayName;
            return this;
        }

        public Profile build() {
            return new Profile(this);
        }
    }
}
