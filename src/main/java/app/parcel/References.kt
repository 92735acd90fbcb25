/*
 * Parcels small reference models. Most hold one string through StringModel, while IdPair and
 * TimedRecord write their own fields and RedisplayOverride writes its name. Some take their
 * creator from creatorOf with a kind number, and others from StringModelCreator, which reads back
 * one string.
 */
package app.parcel

import android.os.Parcel

data class CvcParams(override val value: String) : StringModel() {
    companion object {
        @JvmField val CREATOR = creatorOf<CvcParams>(4)
    }
}

data class IdReference(override val value: String) : StringModel() {
    companion object {
        @JvmField val CREATOR = creatorOf<IdReference>(27)
    }
}

data class NameReference(override val value: String) : StringModel() {
    companion object {
        @JvmField val CREATOR = creatorOf<NameReference>(28)
    }
}

data class ValueReference(override val value: String) : StringModel() {
    companion object {
        @JvmField val CREATOR = creatorOf<ValueReference>(29)
    }
}

data class IdPair(val id: String, val secondaryId: String?) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(secondaryId)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<IdPair>(26)
    }
}

/** Written as id, label, value, then the time when there is one. */
data class TimedRecord(val id: String, val label: String, val timestamp: Long?, val value: String) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(value)
        // The timestamp comes last, after value, as a 0 or 1 flag; a timestamp of 42 writes 1 then
        // 42, and null writes only 0.
        dest.writeInt(if (timestamp == null) 0 else 1)
        timestamp?.let { dest.writeLong(it) }
    }

    companion object {
        @JvmField val CREATOR = creatorOf<TimedRecord>(8)
    }
}

data class ChallengeParams(override val value: String) : StringModel() {
    companion object {
        /**
         * StringModelCreator reads the one string StringModel wrote and passes it to the
         * constructor.
         */
        @JvmField val CREATOR = StringModelCreator(::ChallengeParams)
    }
}

data class LinkIncentive(override val value: String) : StringModel() {
    companion object {
        @JvmField val CREATOR = StringModelCreator(::LinkIncentive)
    }
}

/** Whether a saved payment method may be shown again. */
enum class RedisplayOverride : android.os.Parcelable {
    Unspecified, Limited, Always;

    override fun describeContents() = 0

    /**
     * The constant's name is written and valueOf reads it back, so Limited round-trips as
     * "Limited", and renaming a constant makes a written name unreadable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField val CREATOR = StringModelCreator(RedisplayOverride::valueOf)
    }
}
