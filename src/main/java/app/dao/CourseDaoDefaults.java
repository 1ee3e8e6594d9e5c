/*
 * Inserts each course of the list with a separate courseDao.insert call, in list order; an empty
 * list inserts nothing.
 */
package app.dao;

import ir.telvetia.app.interfaces.DatabaseDAOs;
import ir.telvetia.app.models.CourseModel;

import java.util.List;

public final class CourseDaoDefaults {
    public static void insert(DatabaseDAOs.CourseDao courseDao, List<CourseModel> courseList) {
        for (CourseModel course :
                courseList) {
            courseDao.insert(course);
        }
    }

}
