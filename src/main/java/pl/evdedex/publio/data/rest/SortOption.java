/*
 * Pairs each sort choice with a query parameter string for the server and an in-memory sort over
 * SimpleProduct lists. A caller sends getParam() with a request and can then call
 * sortSimpleProducts on the list that comes back. A leading minus in the parameter marks the
 * descending counterpart. Each constant overrides the abstract sort method.
 */
package pl.evdedex.publio.data.rest;

import java.util.Collections;
import java.util.List;

import pl.evdedex.publio.data.model.SimpleProduct;
import pl.evdedex.publio.utils.text.TextUtils;

public enum SortOption {

	VIEW_COUNT("-VIEW_COUNT") {
		@Override
		public void sortSimpleProducts(List<SimpleProduct> products) {
			// Leaves the list in the order it was received.
		}
	},

	TITLE_ASC("TITLE") {
		@Override
		public void sortSimpleProducts(List<SimpleProduct> products) {
			// Titles compare case-insensitively, so "apple" sorts before "Banana".
			// Collections.sort is stable, so equal titles keep the order they arrived in.
			Collections.sort(products, (lhs, rhs) -> lhs.getTitle().compareToIgnoreCase(rhs.getTitle()));
		}
	},

	TITLE_DSC("-TITLE") {
		@Override
		public void sortSimpleProducts(List<SimpleProduct> products) {
			// Swapping lhs and rhs reverses the ascending title comparison.
			Collections.sort(products, (lhs, rhs) -> rhs.getTitle().compareToIgnoreCase(lhs.getTitle()));
		}
	},
	
	AUTHOR_ASC("AUTHOR_LAST_NAME") {
		@Override
		public void sortSimpleProducts(List<SimpleProduct> products) {
			// Compares the joined author strings through TextUtils.compareStringSafe rather than
			// calling compareTo on them directly.
			Collections.sort(products, (lhs, rhs) -> TextUtils.compareStringSafe(lhs.getAuthorsAsString(), rhs.getAuthorsAsString()));
		}
	},
	
	AUTHOR_DSC("-AUTHOR_LAST_NAME") {
		@Override
		public void sortSimpleProducts(List<SimpleProduct> products) {
			Collections.sort(products, (lhs, rhs) -> TextUtils.compareStringSafe(rhs.getAuthorsAsString(), lhs.getAuthorsAsString()));
		}
	},

	/**
	 * Sorts locally by product id.
	 */
	PRODUCTID_ASC("PUBLISHING_DATE") {
		@Override
		public void sortSimpleProducts(List<SimpleProduct> products) {
			// The explicit comparisons return -1, 0 or 1. For example, ids 5 and 9 give -1, so 5
			// comes first.
			Collections.sort(products, (lhs, rhs) -> {
				if (lhs.getId() < rhs.getId()) {
					return -1;
				} else if (lhs.getId() > rhs.getId()) {
					return 1;
				} else {
					return 0;
				}
			});
		}
	},

	/**
	 * Sorts locally by product id, highest first.
	 */
	PRODUCTID_DSC("-PUBLISHING_DATE") {
		@Override
		public void sortSimpleProducts(List<SimpleProduct> products) {
			// The signs are flipped from PRODUCTID_ASC, so ids 5 and 9 give 1 and 9 comes first.
			Collections.sort(products, (lhs, rhs) -> {
				if (lhs.getId() < rhs.getId()) {
					return 1;
				} else if (lhs.getId() > rhs.getId()) {
					return -1;
				} else {
					return 0;
				}
			});
		}
	},

	PRICE_ASC("PRICE") {
		@Override
		public void sortSimpleProducts(List<SimpleProduct> products) {
			// Orders by promo price. Float.compare also places NaN after every number.
			Collections.sort(products, (lhs, rhs) -> Float.compare(lhs.getPromoPrice(), rhs.getPromoPrice()));
		}
	},

	PRICE_DSC("-PRICE") {
		@Override
		public void sortSimpleProducts(List<SimpleProduct> products) {
			Collections.sort(products, (lhs, rhs) -> Float.compare(rhs.getPromoPrice(), lhs.getPromoPrice()));
		}
	},

	ADDED_DATE_ASC("PUBLISHING_DATE") {
		@Override
		public void sortSimpleProducts(List<SimpleProduct> products) {
			// Leaves the list in the order it was received.
		}
	},

	ADDED_DATE_DSC("-PUBLISHING_DATE") {
		@Override
		public void sortSimpleProducts(List<SimpleProduct> products) {
			// Leaves the list in the order it was received.
		}
	},

	SCORE_DSC("-SCORE") {
		@Override
		public void sortSimpleProducts(List<SimpleProduct> products) {

		}
	},

	SCORE_ASC("SCORE") {
		@Override
		public void sortSimpleProducts(List<SimpleProduct> products) {

		}
	};

	/**
	 * Value sent to the server. Several constants share one value; for example, PRODUCTID_DSC and
	 * ADDED_DATE_DSC both send "-PUBLISHING_DATE".
	 */
	private final String mParam;

	SortOption(String param) {
		this.mParam = param;
	}

	public String getParam() {
		return mParam;
	}

	public abstract void sortSimpleProducts(List<SimpleProduct> products);

	/**
	 * Falls back to highest id first, which sends "-PUBLISHING_DATE" as its parameter.
	 */
	public static SortOption getDefault() {
		return PRODUCTID_DSC;
	}
}
