package app.channel;

import I4.l_2;
import app.model.HeroItem;
import java.util.List;

public final class HomeData {
    public final HeroItem hero;
    public final List rows;
    public final List channels;

    public HomeData(HeroItem hero, List rows, List channels) {
        l_2.f(rows, "rows");
        l_2.f(channels, "channels");
        this.hero = hero;
        this.rows = rows;
        this.channels = channels;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeData)) {
            return false;
        }
        HomeData other = (HomeData) obj;
        // Equality uses the same three fields as hashCode.
        return l_2.a(this.hero, other.hero) && l_2.a(this.rows, other.rows) && l_2.a(this.channels, other.channels);
    }

    @Override
    public final int hashCode() {
        HeroItem heroItem = this.hero;
        // Fields fold as ((hero*31)+rows)*31+channels, with a null hero counted as 0. For example
        // hero 1, rows 2 and channels 3 give 1026.
        return this.channels.hashCode() + ((this.rows.hashCode() + ((heroItem == null ? 0 : heroItem.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "HomeData(hero=" + this.hero + ", rows=" + this.rows + ", channels=" + this.channels + ")";
    }
}
