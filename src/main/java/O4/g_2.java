package O4;

import model.Channel;
import model.FavoriteEntry;
import model.Title;

// The app's own favourite builders (minified name kept): a channel or a title as a FavoriteEntry.
public final class g_2 {
    public static FavoriteEntry F(Channel channel) {
        return new FavoriteEntry(channel.getIptvId(), channel.getName(), channel.getLogoUrl(), "live");
    }

    public static FavoriteEntry G(Title title) {
        return new FavoriteEntry(title.getId(), title.getName(), title.getPosterUrl(), "movie");
    }
}
