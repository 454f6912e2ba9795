/*
 * Gson-mapped description of a half-card group: a list of items plus a scale string, which
 * VideoGroupViewHolder parses as width:height. Each item carries display strings and image
 * sources. Its target is both the route opened on tap and the gamename logged in events.
 */
package app.cube.card;

import com.google.gson.annotations.SerializedName;

import com.cmcm.cmgame.gamedata.bean.BaseCardDescInfo;

import java.util.List;

public class HalfCardDesc extends BaseCardDescInfo {
	@SerializedName("data")
	private List<HalfCardDesc.CardItemInfo> data;

	/**
	 * Read as width:height, for example 16:9.
	 */
	@SerializedName("scale")
	private String scale;

	public List<CardItemInfo> getData() {
		return data;
	}

	public String getScale() {
		return scale;
	}

	public static class CardItemInfo {

		@SerializedName("title")
		private String title;

		@SerializedName("subtitle")
		private String subtitle;

		@SerializedName("icon")
		private String icon;

		@SerializedName("background")
		private String background;

		@SerializedName("target")
		private String target;

		@SerializedName("button_text")
		private String buttonText;

		public String getBackground() {
			return background;
		}

		public String getIcon() {
			return icon;
		}

		public String getButtonText() {
			return buttonText;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public String getTitle() {
			return title;
		}

		public String getTarget() {
			return target;
		}
	}
}
