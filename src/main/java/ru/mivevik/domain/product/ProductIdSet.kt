package ru.mivevik.domain.product

import nn.JsonClass

@JsonClass(generateAdapter = true)
data class ProductIdSet(
    val productIdSet: List<ProductId>,
)
