/*
 * Declares the data-access contracts for advertisements and courses; DatabaseApp exposes them
 * through adsDao() and courseDao(), and DatabaseApp_Impl creates each implementation once, on
 * first request.
 */
package ir.telvetia.app.interfaces;

import ir.telvetia.app.models.AdsModel;
import ir.telvetia.app.models.CourseModel;

import java.util.List;

public interface DatabaseDAOs {

	interface AdsDao {
		List<AdsModel> getAll();
		AdsModel findById(int id);
		AdsModel findByName(String title, String text);
		int countAds();
		void insertAll(List<AdsModel> adsModels);
		void insertAll(AdsModel... ads);
		void delete(AdsModel ads);
	}

	interface CourseDao {
		List<CourseModel> getAll();
		CourseModel findById(int id);
		int countCourses();
		void insert(List<CourseModel> courseModels);
		void insert(CourseModel... courses);
		void delete(CourseModel courses);
		void deleteAll();
	}
}
