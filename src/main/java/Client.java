import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applet that shows slides on a DrawCanvas. A background thread wakes every five seconds and
 * either fetches the slide list or advances one slide.
 */
public class Client extends Applet implements Runnable, ActionListener
{
	Label	Status;
	DrawCanvas c;
	Thread 	thread;
	boolean	auto;
	boolean	slideShow=false;

	public void init() 
	{
		// specify layout
		this.setLayout(new BorderLayout() );
		this.setBackground(Color.gray);
		this.setForeground(Color.black);
		Container p;
		Button b;
		
		// create the left side menu
		p=new Panel();
		p.setLayout(new GridLayout(10,0));
		p.add(b=new Button("Update"));
		b.addActionListener(this);
		p.add(b=new Button("Previous"));
		b.addActionListener(this);
		p.add(b=new Button("Next"));
		b.addActionListener(this);
		p.add(b=new Button("Auto Show") );
		b.addActionListener(this);
		add("West",p);
		
		// create the status line
		Status=new Label("Status Line");
		add("South",Status);
		
		// create the drawing surface
		c=new DrawCanvas(this);
		c.setBackground(Color.blue);
		add("Center",c);
		
		// determine if we auto update 
		if("yes".equals(this.getParameter("autoStart")) )
		{
			auto=true;
		}
		else
		{
			auto=false;
		}
	}
	
	public void start() 
	{
	if(thread==null) 
	{
		thread =new Thread(this);
	}
	thread.start();
	}
	public void run() 
	{
		while(thread!=null) 
		{
			getData();
			// update every 5 seconds
			try 
			{
				Thread.sleep(5000);
			}
			catch(InterruptedException e) {}
		}
	}
	
	public void stop() 
	{
		if(thread!=null) 
		{
			thread.stop();
			// start makes a new thread, which is not suspended
			thread=null;
			slideShow=false;
		}
	}
	
	public void getData()
	{
		// The auto flag decides, on each tick, whether to step to the next slide or to reload
		// every slide from the server. With no slide loaded yet the slides are fetched first.
		if(auto && c.currentSlide!=null)
		{
			c.showNextSlide();
		}
		else
		{
			Status.setText("Getting the slides...");
			c.getData();
			this.repaint();
		}
	}
	
	public void paint(Graphics g)
	{
		// the host may paint the applet before init has made the canvas
		if(c!=null)
		{
			c.paint(g);
		}
	}
	
	public void actionPerformed(ActionEvent e)
	{
		String evtText=e.getActionCommand();
		Status.setText(evtText);
		// Every button press clears auto first, and only "Auto Show" sets it again.
		auto=false;
		
		if (evtText.equals ("Update"))
		{
			thread.resume();
			slideShow=false;
			auto=false;
		}
		else if(evtText.equals ("Previous"))
		{
			// The thread is suspended only on the first Previous or Next after a resume, so the
			// next refresh does not override manual browsing. slideShow records that suspension.
			if(!slideShow)
			{
				thread.suspend();
			}
			slideShow=true;
			c.showPrevSlide();
		}
		else if(evtText.equals ("Next") )
		{
			if(!slideShow)
			{
				thread.suspend();
			}
			slideShow=true;
			c.showNextSlide();
		}
		else if(evtText.equals("Auto Show") )
		{
			auto=true;
			slideShow=false;
			thread.resume();
		}
	}
}
