// Stands for a kotlin value class (minified name) that PlayerScreen.ChannelInfo takes; callers pass
// null, so it is a type only.
package v4;

public final class m_2 {
}
