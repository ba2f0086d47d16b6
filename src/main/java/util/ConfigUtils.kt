package util

import android.content.Context
import device.DeviceCode
import java.net.URLEncoder
import net.HttpProvider

object ConfigUtils {
    // Drops any cached copy of the config, so the fetch reads the server's current one.
    fun beforeConfigFetch(context: Context, baseUrl: String, configKey: String) {
        val prefix = baseUrl.trimEnd('/') + "/api/config/" + configKey
        val urls = HttpProvider.client.cache?.urls() ?: return
        while (urls.hasNext()) {
            if (urls.next().startsWith(prefix)) urls.remove()
        }
    }

    // Identifies the client to the config server: package and device code.
    fun clientQuery(context: Context): String =
        "?pkg=" + URLEncoder.encode(context.packageName, "UTF-8") +
            "&device=" + URLEncoder.encode(DeviceCode.value ?: "", "UTF-8")
}
