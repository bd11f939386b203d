package refactor.business.message.msg_center;

import com.prilavex.peiyin.space.message.data.IConversation;

/**
 * A conversation sent by the system rather than by a user; the private message list shows it with
 * the system avatar and title.
 */
public abstract class FZSystemConversation implements IConversation {
}
