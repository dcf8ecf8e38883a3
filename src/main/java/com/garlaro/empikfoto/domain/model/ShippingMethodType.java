package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum ShippingMethodType {

    // Odbiór własny
    @JsonProperty("pickup_point")
    PickupPoint,

    // Dostawa na podany adres klienta
    @JsonProperty("delivery_address")
    DeliveryAddress,

    // Dostawa na podany punkt dostawy
    @JsonProperty("delivery_point")
    DeliveryPoint

}
