/*
 * Shows paper templates as expandable groups. Each group's children are one row per question type
 * in the template, followed by one row with the total score. A map from question type to the
 * separately supplied TemplateInfo list gives the count available for each type. Question rows
 * asking for more than that count turn red, and isPaperSatisfied applies the same test to a whole
 * template. The map is rebuilt in the constructor and in notifyDataSetChanged, so the displayed
 * availability and isPaperSatisfied follow changes to that list only after notifyDataSetChanged.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.cache.QuestionTypeCacheManager;

import com.zaltano.acc369common.model.bean.PaperTemplateBean;
import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.acc369common.ui.base.BaseExpandableAdapter;
import com.zaltano.school369.teacher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplateExpandableAdapter extends BaseExpandableAdapter<PaperTemplateBean>
{
	private static final String TAG = "AdapterTemplateListItem";

	private List<TemplateInfo> templateInfos = new ArrayList<TemplateInfo>();
	/**
	 * Keyed by questionType; when two entries share a type, the later one in the list wins.
	 */
	private Map<String, TemplateInfo> templateInfoMap = new HashMap<>();

	private final static int TYPE_QUESTION = 0;
	private final static int TYPE_TOTAL_SCORE = 1;

	public TemplateExpandableAdapter(Context context, List<PaperTemplateBean> list, List<TemplateInfo> templateInfoList)
	{
		super(context, list);
		this.templateInfos = templateInfoList;
		rebuildTemplateMap();
	}

	private void rebuildTemplateMap()
	{
		// When the supplied list is null, the map is left as it was, so on the first build every
		// available count reads 0.
		if (templateInfos != null)
		{
			templateInfoMap.clear();
			for (int i = 0; i < templateInfos.size(); i++)
			{
				TemplateInfo info = templateInfos.get(i);
				templateInfoMap.put(info.questionType, info);
			}
		}
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		PaperTemplateBean paperTemplateBean = list.get(groupPosition);
		if (paperTemplateBean != null)
		{
			List<TemplateInfo> tempalteList = paperTemplateBean.getTempalteList();
			if (tempalteList != null && tempalteList.size() > 0)
			{
				// A template with 3 question types gives 4 children: indexes 0 to 2 are type rows
				// and index 3 is the score row. A missing or empty template list gives no children
				// at all, not even the score row.
				return tempalteList.size() + 1;//加上分数占位
			}
		}
		return 0;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		// Indexes straight into the template list; the trailing score row has no entry of its own
		// here.
		return list.get(groupPosition).getTempalteList().get(childPosition);
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.adapter_template_expand_list_group_item, null);
		}
		convertView.setTag(groupPosition);
		TextView tvTemplateName = (TextView) convertView.findViewById(R.id.tv_template_name);
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_template);
		// Keeping the checkbox unfocusable lets the group row itself receive taps, and its checked
		// state only mirrors whether the group is expanded.
		checkBox.setFocusable(false);
		checkBox.setChecked(isExpanded);
		tvTemplateName.setText(list.get(groupPosition).templateName);

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent)
	{
		// getChildType and getChildTypeCount split the rows into two view types, so the
		// convertView handed in here was built from the layout matching this type.
		int type = getChildType(groupPosition, childPosition);
		PaperTemplateBean paperTemplateBean = list.get(groupPosition);
		List<TemplateInfo> tempalteList = paperTemplateBean.getTempalteList();
		switch (type)
		{
			case TYPE_QUESTION:
				convertView = getQuestionTypeView(paperTemplateBean, childPosition, convertView, parent);
				break;
			case TYPE_TOTAL_SCORE:
				convertView = getTotalScoreView(tempalteList, convertView, parent);
				break;
			default:
				break;
		}
		return convertView;
	}

	private View getQuestionTypeView(PaperTemplateBean paperTemplateBean, int position, View convertView,
			ViewGroup parent)
	{
		TemplateInfo templateInfo = paperTemplateBean.getTempalteList().get(position);
		TemplateViewHolder holder;
		if (convertView == null)
		{
			holder = new TemplateViewHolder();
			convertView = inflater.inflate(R.layout.view_template_question_type_new, parent, false);
			holder.questionTypeName = (TextView) convertView.findViewById(R.id.tv_question_type_name);
			holder.numLabel = (TextView) convertView.findViewById(R.id.tv_num);
			holder.numEdit = (EditText) convertView.findViewById(R.id.et_num);
			holder.totalNumLabel = (TextView) convertView.findViewById(R.id.tv_total_num);
			holder.scoreEdit = (EditText) convertView.findViewById(R.id.et_score);
			// Both fields are display only; the values are set from the template on every bind.
			holder.numEdit.setEnabled(false);
			holder.scoreEdit.setEnabled(false);
			convertView.setTag(holder);
		}
		else
		{
			holder = (TemplateViewHolder) convertView.getTag();
		}
		holder.questionTypeName.setText(QuestionTypeCacheManager.getInstance().getQuestionTypeName(paperTemplateBean.subjectId, templateInfo.questionType));
		holder.numEdit.setText(templateInfo.count+"");
		holder.scoreEdit.setText(templateInfo.score+"");
		int totalNum = 0;
		// A question type with no entry in the available list counts as 0 available.
		if (templateInfoMap.containsKey(templateInfo.questionType) && templateInfoMap.get(templateInfo.questionType) != null)
		{
			totalNum = templateInfoMap.get(templateInfo.questionType).count;
		}
        holder.totalNumLabel.setText("/" + totalNum);
		// A template needing 5 questions of a type when 3 are available shows red; needing 3 of 3
		// shows the normal color.
		if (templateInfo.count <= totalNum)
		{
			holder.numLabel.setTextColor(context.getResources().getColor(R.color.text_color_main));
			holder.numEdit.setTextColor(context.getResources().getColor(R.color.text_color_main));
			holder.totalNumLabel.setTextColor(context.getResources().getColor(R.color.text_color_main));
		}
		else
		{
			holder.numLabel.setTextColor(context.getResources().getColor(R.color.text_color_red));
			holder.numEdit.setTextColor(context.getResources().getColor(R.color.text_color_red));
			holder.totalNumLabel.setTextColor(context.getResources().getColor(R.color.text_color_red));
		}
		
		return convertView;
	}

	private View getTotalScoreView(List<TemplateInfo> tempalteList, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.view_template_total_score_new, parent, false);
		}
		TextView totalScore = (TextView)convertView.findViewById(R.id.tv_total_score);
		totalScore.setText(calcTotalScore(tempalteList) + "分");
		return convertView;
	}

	/**
	 * Sums count × score across all question types; for example, 10 × 2 plus 5 × 4 gives 40. A
	 * null or empty list gives 0.
	 */
	private int calcTotalScore(List<TemplateInfo> tempalteList)
	{
		int totalScore = 0;
		if (tempalteList != null && tempalteList.size() > 0)
		{
			for (int i = 0; i < tempalteList.size(); i++)
			{
				totalScore += (tempalteList.get(i).count * tempalteList.get(i).score);
			}
		}
		return totalScore;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return false;
	}

	@Override
	public int getChildType(int groupPosition, int childPosition)
	{
		// Positions below the template list size are question rows; the one position after them is
		// the total score row.
		return childPosition < list.get(groupPosition).getTempalteList().size() ? TYPE_QUESTION
				: TYPE_TOTAL_SCORE;
	}

	@Override
	public int getChildTypeCount()
	{
		return 2;
	}

	/**
	 * Looks for a template with the given id and checks every question type in it against the
	 * available counts. It returns false at the first type that asks for more than is available,
	 * and true when all types fit, including an empty list. It also returns false for an empty id,
	 * for no match, or when no matching template has a non-null list.
	 */
	public boolean isPaperSatisfied(String templateId)
	{
		boolean ret = false;
		if (!TextUtils.isEmpty(templateId))
		{
			for (int i = 0; i < list.size(); i++)
			{
				if (templateId.equals(list.get(i).paperTemplateId))
				{
					List<TemplateInfo> tempalteList = list.get(i).getTempalteList();
					if (tempalteList != null)
					{
						for (int j = 0; j < tempalteList.size(); j++)
						{
							int num = 0;
							if (templateInfoMap.containsKey(tempalteList.get(j).questionType) && templateInfoMap.get(tempalteList.get(j).questionType) != null)
							{
								num = templateInfoMap.get(tempalteList.get(j).questionType).count;
							}
							if (tempalteList.get(j).count > num)
							{
								return ret;
							}
						}
						return true;
					}
				}
			}
		}
		return ret;
	}

	@Override
	public void notifyDataSetChanged()
	{
		// The map is rebuilt before the base class refreshes, so the redrawn rows compare against
		// the new counts.
		rebuildTemplateMap();
		super.notifyDataSetChanged();
	}

	private static class TemplateViewHolder
	{
		TextView questionTypeName;
		TextView numLabel;
		EditText numEdit;
		TextView totalNumLabel;
		EditText scoreEdit;
	}
}
