package repository;

// The player's media source; its lookups are Catalog's static members.
public final class ChannelRepository {
    public static final ChannelRepository INSTANCE = new ChannelRepository();
}
