package com.caltetix.android.data_classes.filter_categories

/**
 * The time of a product's offer (Offer.time); no file reads its fields, so none are written here.
 */
class OfferTime
