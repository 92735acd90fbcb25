package app.parcel

/** The payment option a sheet shows as chosen. */
open class PaymentOption
