package sources

// A content source from the remote config; blank paths take DEFAULT's.
data class Source(
    val host: String,
    val name: String,
    val kind: String,
    val apiPath: String,
    val searchPath: String,
    val detailPath: String
) {
    companion object {
        val DEFAULT = Source("", "", "ap", "/api", "/search", "/detail")
    }
}
