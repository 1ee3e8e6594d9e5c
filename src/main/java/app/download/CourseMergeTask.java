/*
 * Background task that merges a freshly fetched course list into the current one and then gives
 * the result to the course adapter on the UI thread. doInBackground takes three arguments in
 * order: old list, new list and an edit flag. Courses are matched by id; a matched old entry is
 * updated in place and an unmatched new one is appended. onPostExecute casts the task to MergeTask
 * to reach the adapter, so a concrete subclass has to be one.
 */
package app.download;

import android.os.AsyncTask;

import app.adapters.CourseAdapter;
import app.adapters.CourseAdapter.MergeTask;

import ir.telvetia.app.models.CourseModel;

import java.util.List;

public abstract class CourseMergeTask extends AsyncTask {

    @Override
    public Object doInBackground(Object[] objects) {

        // The old list is mutated and returned, so the caller's instance becomes the merged list.
        List<CourseModel> oldCourses = (List<CourseModel>) objects[0];
        List<CourseModel> newCourses = (List<CourseModel>) objects[1];
        boolean isEdit = (boolean) objects[2];
        boolean found = false;

        for (int j = 0; j < newCourses.size(); j++) {
            int i = 0;
            for (; i < oldCourses.size(); i++) {
                found = false;
                if (oldCourses.get(i).getId() == newCourses.get(j).getId()) {
                    oldCourses.get(i).setActive(newCourses.get(j).getActive());
                    oldCourses.get(i).setCapacity(newCourses.get(j).getCapacity());
                    oldCourses.get(i).setTitle(newCourses.get(j).getTitle());
                    if (newCourses.get(j).getRemainingCapacity()!=-3){ // -3 keeps the old remaining capacity
                        oldCourses.get(i).setRemainingCapacity(newCourses.get(j).getRemainingCapacity());
                    }
                    // Chosen and pick flags are copied only on edit; otherwise the selection
                    // already on the old entry survives the refresh.
                    if (isEdit) {
                        System.out.println("edit");
                        oldCourses.get(i).setChosen(newCourses.get(j).isChosen());
                        oldCourses.get(i).setPick(newCourses.get(j).isPick());
                    }
                    found = true;
                    break;
                }
            }
            // i reaches the old size only when the inner loop found no match, e.g. new id 7
            // against old ids [3, 5] is appended.
            if (!found && i == oldCourses.size()) {
                oldCourses.add(newCourses.get(j));
            }
        }

        return oldCourses;
    }



    @Override
    public void onPostExecute(Object o) {
        List courseModels=(List) o;
        super.onPostExecute(courseModels);
        CourseAdapter adapter = ((MergeTask) this).getAdapter();
        adapter.courses = courseModels;
        adapter.notifyDataSetChanged();
    }
}
