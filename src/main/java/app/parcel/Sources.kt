/*
 * Customer and payment-source models that write themselves to a Parcel. CustomerRecord writes its
 * fields in order and nests the shipping details and the sources list. Each of the three source
 * wrappers writes one payload. The string models carry a single value, which StringModelCreator
 * rebuilds through the constructor it is given.
 */
package app.parcel

import android.os.Parcel

/** A customer with its payment sources. */
data class CustomerRecord(
    val id: String,
    val defaultSource: String,
    val shippingInformation: ShippingDetails?,
    val sources: List<android.os.Parcelable>,
    val hasMore: Boolean,
    val totalCount: Int?,
    val url: String,
    val description: String,
    val email: String?,
    val liveMode: Boolean,
) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(defaultSource)
        dest.writeNullable(shippingInformation, flags)
        // sources may hold any Parcelables, and they are written through writeParcelables with the
        // same flags.
        dest.writeParcelables(sources, flags)
        dest.writeBoolean(hasMore)
        // totalCount is written as a presence flag and then the value only when present: null
        // gives one int 0, while 5 gives the ints 1 and 5.
        dest.writeInt(if (totalCount == null) 0 else 1)
        totalCount?.let { dest.writeInt(it) }
        dest.writeString(url)
        dest.writeString(description)
        dest.writeString(email)
        dest.writeBoolean(liveMode)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<CustomerRecord>(0)
    }
}

data class BankAccountSource(val bankAccount: BankAccountData) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(bankAccount, flags)

    companion object {
        @JvmField val CREATOR = creatorOf<BankAccountSource>(1)
    }
}

data class CardSource(val card: CardData) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(card, flags)

    companion object {
        @JvmField val CREATOR = creatorOf<CardSource>(2)
    }
}

data class GenericSource(val source: SourceData) : ParcelModel() {
    /**
     * Writes source's fields inline with no class name, unlike the writeParcelable calls in
     * BankAccountSource and CardSource, which record the class name before the contents.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = source.writeToParcel(dest, flags)

    companion object {
        @JvmField val CREATOR = creatorOf<GenericSource>(3)
    }
}

data class ShippingDetails(override val value: String) : StringModel() {
    companion object {
        @JvmField val CREATOR = StringModelCreator(::ShippingDetails)
    }
}

data class BankAccountData(override val value: String) : StringModel() {
    companion object {
        @JvmField val CREATOR = StringModelCreator(::BankAccountData)
    }
}

data class CardData(override val value: String) : StringModel() {
    companion object {
        @JvmField val CREATOR = StringModelCreator(::CardData)
    }
}

data class SourceData(override val value: String) : StringModel() {
    companion object {
        @JvmField val CREATOR = StringModelCreator(::SourceData)
    }
}
