/*
 * Keeps static registries that map an attachment class or message type to the view holder class
 * that renders it, and picks a holder for each message. Text messages, and tip or notification
 * messages, resolve through typeHolders with built-in fallbacks. Other messages walk their
 * attachment's class hierarchy, checking the custom registry before the built-in one at each
 * level, and fall back to DefaultMessageViewHolder. The static block registers five built-in
 * attachment holders; register adds more, and a repeated key replaces the earlier holder.
 */
package ui.audio;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import unicorn.api.msg.render.CustomRenderProvider;
import unicorn.api.msg.render.RenderResult;

import java.util.HashMap;

public class MessageViewHolderFactory {

	/**
	 * Built-in attachment holders, filled by the static block and by register with isCustom false.
	 */
	public static HashMap<Class<? extends MsgAttachment>, Class<? extends BaseMessageViewHolder>> attachmentHolders =
			new HashMap<Class<? extends MsgAttachment>, Class<? extends BaseMessageViewHolder>>();

	/**
	 * Checked before attachmentHolders at each level of the hierarchy, so an entry here overrides
	 * a built-in one for the same class.
	 */
	public static HashMap<Class<? extends MsgAttachment>, Class<? extends BaseMessageViewHolder>> customAttachmentHolders =
			new HashMap<Class<? extends MsgAttachment>, Class<? extends BaseMessageViewHolder>>();

	/**
	 * Only the text and tip keys are ever read; notification messages look up the tip key too.
	 */
	public static HashMap<MsgTypeEnum, Class<? extends BaseMessageViewHolder>> typeHolders =
			new HashMap<MsgTypeEnum, Class<? extends BaseMessageViewHolder>>();
	/**
	 * While this is null, getCustomHolder always returns null.
	 */
	public static CustomRenderProvider renderProvider;

	static {
		register(ImageAttachment.class, PictureMessageViewHolder.class, false);
		register(AudioAttachment.class, AudioMessageViewHolder.class, false);
		register(NotificationAttachment.class, NotificationMessageViewHolder.class, false);
		register(FileAttachment.class, FileMessageViewHolder.class, false);
		// 注册视频消息的视图持有者
		register(VideoAttachment.class, VideoMessageViewHolder.class, false);
	}

	public static RenderResult getCustomHolder(IMMessage message) {
		// Returns null for messages without an attachment; otherwise it returns the provider's
		// result, which may itself be null.
		if (message.getAttachment() != null && renderProvider != null) {
			return renderProvider.render(message);
		} else {
			return null;
		}
	}

	/**
	 * 获取当前附件类的父类附件
	 * 
	 * @return 如果父类附件是MsgAttachment的子类，则返回父类附件；否则返回null。
	 */
	public static Class<? extends MsgAttachment> getParentAttachmentClass(Class<? extends MsgAttachment> attachClass) {
		Class<? extends MsgAttachment> parentClass = null;
		Class<?> parent = attachClass.getSuperclass();  // 获取当前类的父类
		// parent != null: 确保父类存在。
		// MsgAttachment.class.isAssignableFrom(parent): 判断父类是否是 MsgAttachment 的子类。
		if (parent != null && MsgAttachment.class.isAssignableFrom(parent)) {
			// 父类附件是MsgAttachment的子类
			// 将父类强制转换为 Class<? extends MsgAttachment> 类型，并赋值给 parentClass
			parentClass = (Class<? extends MsgAttachment>) parent;
		} else {
			// Reached only when the superclass is absent or not a MsgAttachment. The first
			// matching interface in declaration order wins; if none matches the result is null,
			// which ends the lookup loop in getHolderClass.
			Class<?>[] interfaces = attachClass.getInterfaces();
			for (int i = 0; i < interfaces.length; i++) {
				if (MsgAttachment.class.isAssignableFrom(interfaces[i])) {
					parentClass = (Class<? extends MsgAttachment>) interfaces[i];  // 当前类实现的接口
					break;
				}
			}
		}
		return parentClass;
	}

	public static Class<? extends BaseMessageViewHolder> getHolderClass(IMMessage message) {
		Class<? extends BaseMessageViewHolder> holderClass = null;

		// 获取消息类型，判断消息类型为 文本消息则 返回 TextMessageViewHolder
		if (message.getMsgType() == MsgTypeEnum.text) {
			holderClass = typeHolders.get(MsgTypeEnum.text);// text 对应的 消息视图持有类
			if (holderClass == null) {
				holderClass = TextMessageViewHolder.class;
			}
			return holderClass;
		}

		// Notification messages share the tip key, so one override in typeHolders covers both
		// types.
		if (message.getMsgType() == MsgTypeEnum.tip || message.getMsgType() == MsgTypeEnum.notification) {
			holderClass = typeHolders.get(MsgTypeEnum.tip);   //tip为 TipsMessageViewHolder
			if (holderClass == null) {
				holderClass = TipsMessageViewHolder.class;
			}
			return holderClass;
		}

		// binary 附件信息
		if (message.getAttachment() != null) {
			Class<? extends MsgAttachment> attachmentClass = message.getAttachment().getClass();
			// 循环不断向上找，直到找到注册过的class。
			// 注意 customAttachmentHolders 的查找顺序先于 attachmentHolders，意味着相同的 attachment 能被覆盖
			// 即自定义的 attachment message view holder 可以覆盖已有的实现
			while ((holderClass == null) && (attachmentClass != null)) {
				// Example: an unregistered subclass of FileAttachment misses both maps, moves up
				// to FileAttachment, and gets FileMessageViewHolder unless a custom holder is
				// registered for either class.
				holderClass = customAttachmentHolders.get(attachmentClass);
				if (holderClass == null) {
					holderClass = attachmentHolders.get(attachmentClass);
				}
				if (holderClass == null) {
					attachmentClass = getParentAttachmentClass(attachmentClass);
				}
			}
		}

		if (holderClass == null) {
			// Reached for messages with no attachment, or when no class up the hierarchy is
			// registered in either map.
			holderClass = DefaultMessageViewHolder.class;
		}
		return holderClass;
	}

	public static int getHolderCount() {
		// Counts only the built-in attachment holders, plus three; custom holders are not
		// included.
		return attachmentHolders.size() + 3;
	}
	/**
	 * 将消息附件与对应的消息视图持有者关联起来，并根据isCustom参数决定是注册到普通附件映射还是自定义附件映射中。
	 */
	public static void register(Class<? extends MsgAttachment> attach,
                                Class<? extends BaseMessageViewHolder> holder, boolean isCustom) {
		if (isCustom) {
			// HashMap put replaces any holder already registered for the same attachment class.
			customAttachmentHolders.put(attach, holder);
		} else {
			attachmentHolders.put(attach, holder);
		}
	}
}
