package favorites;

import model.Channel;
import model.FavoriteEntry;
import model.Title;

// The app's own favourite builders: a channel or a title as a FavoriteEntry.
public final class FavoriteEntries {
    public static FavoriteEntry fromChannel(Channel channel) {
        return new FavoriteEntry(channel.getIptvId(), channel.getName(), channel.getLogoUrl(), "live");
    }

    public static FavoriteEntry fromTitle(Title title) {
        return new FavoriteEntry(title.getId(), title.getName(), title.getPosterUrl(), "movie");
    }
}
