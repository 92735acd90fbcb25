package archive

/** An entry of an archive, known by its path name. */
interface ArchiveEntry {
    val name: String
}
