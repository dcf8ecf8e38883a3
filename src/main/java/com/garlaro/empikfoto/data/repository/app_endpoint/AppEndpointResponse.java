/*
 * Immutable value type holding the msg and environment fields of the app endpoint reply. Jackson
 * builds it through the nested Builder: it matches JSON keys to the @JsonProperty names on the
 * builder setters and then calls build(). create and builder() give other code the same path.
 */
package com.garlaro.empikfoto.data.repository.app_endpoint;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = com.garlaro.empikfoto.data.repository.app_endpoint.AutoValue_AppEndpointResponse.Builder.class)
abstract public class AppEndpointResponse {

    public static AppEndpointResponse create(String msg, String environment) {
        return AppEndpointResponse.builder().msg(msg).environment(environment).build();
    }

    public static AppEndpointResponse.Builder builder() {
        return new AutoValue_AppEndpointResponse.Builder();
    }

    @JsonProperty("msg")
    abstract public String msg();

    @JsonProperty("environment")
    abstract public String environment();

    abstract static public class Builder {
        @JsonProperty("msg")
        abstract public AppEndpointResponse.Builder msg(String val);

        @JsonProperty("environment")
        abstract public AppEndpointResponse.Builder environment(String val);

        /**
         * No field is required, so any key missing from the JSON stays null.
         */
        abstract public AppEndpointResponse build();
    }
}
