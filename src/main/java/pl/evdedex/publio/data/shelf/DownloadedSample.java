/*
 * Holds the record of one downloaded sample: product details, id, title, server and local file
 * locations, cover address, download time, duration and size. ShelfDataStore serializes whole
 * instances to JSON with Gson and keys them by getProductId(), so every non-transient field here
 * becomes part of the stored form.
 */
package pl.evdedex.publio.data.shelf;

import pl.evdedex.publio.data.model.dto.ProductDetailsDto;

public class DownloadedSample {
	private ProductDetailsDto product;
	private int productId;
	private String title;

	private String fileServerUrl;
	/**
	 * The constructor does not set this, so it stays null until setFileLocalUri is called.
	 */
	private String fileLocalUri;

	private String coverUrl;

	/**
	 * Boxed Long, so it stays null until a download time is set.
	 */
	private Long downloadTimestamp;

	private long durationMillis;
	private long sizeBytes;

	public DownloadedSample(ProductDetailsDto product, String fileServerUrl, String coverUrl, String title) {
		// Reads the id from product, so a null product throws NullPointerException here. After
		// that the id is kept separately and can diverge through setProductId.
		this.productId = product.getId();
		this.product = product;
		this.fileServerUrl = fileServerUrl;
		this.coverUrl = coverUrl;
		this.title = title;
	}

	public ProductDetailsDto getProduct() {
		return product;
	}

	public void setProduct(ProductDetailsDto product) {
		this.product = product;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFileServerUrl() {
		return fileServerUrl;
	}

	public void setFileServerUrl(String fileServerUrl) {
		this.fileServerUrl = fileServerUrl;
	}

	public String getFileLocalUri() {
		return fileLocalUri;
	}

	public void setFileLocalUri(String fileLocalUri) {
		this.fileLocalUri = fileLocalUri;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public Long getDownloadTimestamp() {
		return downloadTimestamp;
	}

	public void setDownloadTimestamp(Long downloadTimestamp) {
		this.downloadTimestamp = downloadTimestamp;
	}

	public long getDurationMillis() {
		return durationMillis;
	}

	public void setDurationMillis(long durationMillis) {
		this.durationMillis = durationMillis;
	}

	public void setSizeBytes(long size) {
		this.sizeBytes = size;
	}

	public long getSizeBytes() {
		return sizeBytes;
	}
}
