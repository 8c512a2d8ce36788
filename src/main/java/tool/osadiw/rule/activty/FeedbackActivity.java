/*
 * Feedback form: submit shows an error tip when the text field is blank; otherwise it shows a
 * thank-you toast and closes the screen.
 */
package tool.osadiw.rule.activty;

import android.widget.EditText;
import android.widget.Toast;

import tool.osadiw.rule.R;
import tool.osadiw.rule.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        initTopBar("意见反馈");
        EditText content = findViewById(R.id.content);
        findViewById(R.id.submit).setOnClickListener(v -> {
            // The text is trimmed first, so input made only of spaces counts as empty.
            if (content.getText().toString().trim().isEmpty()) {
                showErrorTip(content, "请输入反馈内容");
            } else {
                Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
