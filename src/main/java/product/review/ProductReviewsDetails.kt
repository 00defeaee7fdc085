/*
 * Gives the review packages a shorter name for ProductReviewsDetailsData.
 */
package product.review

typealias ProductReviewsDetails = ProductReviewsDetailsData
