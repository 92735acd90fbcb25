/*
 * Makes collection.ObjectSet available in the collections package, keeping its element type
 * parameter.
 */
package collections

typealias ObjectSet<E> = collection.ObjectSet<E>
