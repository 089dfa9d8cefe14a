package b.a.c.t;

/**
 * 推送的广告
 */
public class TaskAd {
	private int notificationId;
	private int adId;
	private boolean notificationPushCanCancel;
	private String name;
	private String introduce;
	private int adType;
	private String packageName;
	private String[] imageUrls;

	public int getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(int notificationId) {
		this.notificationId = notificationId;
	}

	public int getAdId() {
		return adId;
	}

	public void setAdId(int adId) {
		this.adId = adId;
	}

	public boolean isNotificationPushCanCancel() {
		return notificationPushCanCancel;
	}

	public void setNotificationPushCanCancel(boolean notificationPushCanCancel) {
		this.notificationPushCanCancel = notificationPushCanCancel;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String[] getImageUrls() {
		return imageUrls;
	}

	public void setImageUrls(String[] imageUrls) {
		this.imageUrls = imageUrls;
	}
}
