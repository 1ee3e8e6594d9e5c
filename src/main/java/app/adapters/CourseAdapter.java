/*
 * Binds course rows whose check box records the user's choice on the CourseModel itself and
 * reports it to listener. List updates don't replace courses directly. updateCourses hands the
 * current list, the new one and isEdit to a MergeTask, an inner subclass of CourseMergeTask that
 * can reach back to this adapter. Because the merge finishes later, courses still holds the old
 * list right after updateCourses returns.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.CourseMergeTask;

import ir.telvetia.app.R;
import ir.telvetia.app.models.CourseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists courses with their code, remaining capacity and chosen state. New lists are merged into
 * courses by id through MergeTask, which swaps the merged list in when it finishes.
 */
public class CourseAdapter extends RecyclerView.Adapter {
    public CourseAdapterListener listener;
    public List<CourseModel> courses;
    public View.OnClickListener chosenClickListener;

    public CourseAdapter(Context context) {
        this.courses = new ArrayList<>();
        // One listener serves every row; the check box's tag holds its course.
        this.chosenClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the box after the click has already toggled it, so the model and the
                // report both carry the new value. listener must be set before the first tap.
                CourseModel course = (CourseModel) v.getTag();
                course.setChosen(((CheckBox) v).isChecked());
                listener.onCourseChosen(course, course.isChosen());
            }
        };
    }

    /**
     * isEdit also copies the chosen and pick flags of matching courses (see CourseMergeTask).
     */
    public void updateCourses(List<CourseModel> newCourses, boolean isEdit) {
        new MergeTask().execute(courses, newCourses, isEdit);
    }

    /**
     * Does exactly what updateCourses does; both go through the same merge.
     */
    public void addCourses(List<CourseModel> newCourses, boolean isEdit) {
        updateCourses(newCourses, isEdit);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder viewHolder = (CourseViewHolder) holder;
        CourseModel course = courses.get(position);

        viewHolder.titleView.setText(course.getTitle());
        viewHolder.codeView.setText(course.getCode());
        // The remaining capacity is appended after a fixed label, with no formatting of the
        // number.
        viewHolder.capacityView.setText("ظرفیت باقی مانده: " + course.getRemainingCapacity());
        // setChecked fires no OnClickListener, so binding a recycled row never reports a choice.
        // The tag is then reset, so a recycled box points at its current course.
        viewHolder.chosenView.setChecked(course.isChosen());
        viewHolder.chosenView.setTag(course);
        viewHolder.chosenView.setOnClickListener(chosenClickListener);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public class MergeTask extends CourseMergeTask {
        /**
         * Lets the inherited merge code find the adapter whose courses it merges.
         */
        public CourseAdapter getAdapter() {
            return CourseAdapter.this;
        }
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView codeView;
        public TextView capacityView;
        public CheckBox chosenView;

        public CourseViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.item_course_title);
            this.codeView = itemView.findViewById(R.id.item_course_code);
            this.capacityView = itemView.findViewById(R.id.item_course_capacity);
            this.chosenView = itemView.findViewById(R.id.item_course_chosen);
        }
    }

    public interface CourseAdapterListener {
        void onCourseChosen(CourseModel course, boolean chosen);
    }
}
