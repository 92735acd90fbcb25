package sets

/** A scatter set under another name: collection.ObjectSet. */
typealias ObjectSet = collection.ObjectSet<Any?>
